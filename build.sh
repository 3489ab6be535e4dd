#!/usr/bin/env bash
# Builds and tests the app from a clean checkout:
#   bash build.sh            install aapt if missing, fetch and unpack the Android libraries, generate R, compile, test
#   bash build.sh compile    the same, without the tests (prepare: only the libraries and R)
#   bash build.sh start [activity class] [key=value ...]   start the backend server and launch an activity in Robolectric
set -euo pipefail
cd "$(dirname "$0")"
AAPT=/usr/bin/aapt
RES_APK=/usr/share/android-framework-res/framework-res.apk
if [ ! -x "$AAPT" ] || [ ! -f "$RES_APK" ]; then
  apt-get update -q && apt-get install -y -q aapt android-framework-res
fi

# 1. the Android libraries (AARs): fetched by a small pom, unpacked, their classes merged into one jar
if [ ! -f target/android-libs.jar ]; then
  mvn -q -B -f build/libs-pom.xml dependency:copy-dependencies -DoutputDirectory="$PWD/target/libs"
  python3 - <<'PY'
import glob, os, zipfile
out = zipfile.ZipFile('target/android-libs.tmp', 'w', zipfile.ZIP_DEFLATED)
seen = set()
def add(jar):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n not in seen and not n.endswith('/') and not n.startswith('META-INF/'):
                seen.add(n)
                out.writestr(n, z.read(n))
for f in sorted(glob.glob('target/libs/*')):
    if f.endswith('.aar'):
        d = 'target/aar/' + os.path.basename(f)[:-4]
        zipfile.ZipFile(f).extractall(d)
        if os.path.exists(d + '/classes.jar'):
            add(d + '/classes.jar')
    else:
        add(f)
out.close()
os.rename('target/android-libs.tmp', 'target/android-libs.jar')
PY
fi

# 2. resources: R for the app and every library package, and the resource APK Robolectric loads
mkdir -p target/generated-sources/r target/test-config/com/android/tools
res_args=(-S src/main/res)
packages=()
for d in target/aar/*/; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -M src/main/AndroidManifest.xml "${res_args[@]}" --auto-add-overlay --extra-packages "$extra" \
  -I "$RES_APK" -J target/generated-sources/r -F target/resources.ap_
cat > target/test-config/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=beltalix.top.anime.wallpaper
PROPS

# 3. compile and test
case "${1:-test}" in
  prepare) ;;
  compile) mvn -q -B test-compile ;;
  start) shift; activity=${1:-}; [ $# -gt 0 ] && shift
    mvn -q -B test -Dtest=StartScreen -Dstart.activity="$activity" -Dstart.extras="$*" ;;
  *) mvn -B test ;;
esac
