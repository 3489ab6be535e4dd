/*
 * Holds one wallpaper as three image URL strings and a flag, with a key that starts null and is
 * filled from the table's auto-increment column when WallpDao inserts the object. WallpDao reads
 * rows back through the five-argument constructor and writes them through the getters.
 */
package beltalix.top.anime.wallpaper.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/** A wallpaper of the REST lists; the rows stored in table Wallpaper are the favourites. */
@Entity(nameInDb = "Wallpaper")
public class Wallp {
    /**
     * Stays null until insert; WallpDao.updateKeyAfterInsert then sets it to the new row id.
     */
    @Id(autoincrement = true)
    private Long id;
    private String image;
    private String image_m;
    private String thumb;
    /**
     * Primitive, so it is stored NOT NULL as 1 or 0 and defaults to false.
     */
    private boolean isLast;

    /**
     * Parameter order matches the column order WallpDao.readEntity passes: id, image, image_m,
     * thumb, isLast.
     */
    public Wallp(Long id, String image, String image_m, String thumb, boolean isLast) {
        this.id = id;
        this.image = image;
        this.image_m = image_m;
        this.thumb = thumb;
        this.isLast = isLast;
    }

    /**
     * Leaves every field at its default: null id and strings, isLast false.
     */
    public Wallp() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage_m() {
        return this.image_m;
    }

    public void setImage_m(String image_m) {
        this.image_m = image_m;
    }

    public String getThumb() {
        return this.thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public boolean getIsLast() {
        return this.isLast;
    }

    public void setIsLast(boolean isLast) {
        this.isLast = isLast;
    }
}
