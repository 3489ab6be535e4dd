// Stands in for media3 Subtitle (event times and cues).
package I4;

import java.util.List;

public interface f_2 {
    int b(long timeUs);

    int T();

    long p(int index);

    List F(long timeUs);
}
