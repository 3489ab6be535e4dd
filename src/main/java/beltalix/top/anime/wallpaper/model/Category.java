/*
 * A greenDAO entity for the CATEGORY table, with title, url and thumb strings, a key filled in on
 * insert, and an isLast flag that CategoryDao stores as 0 or 1.
 */
package beltalix.top.anime.wallpaper.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/** A category of wallpapers: its title, the url its wallpapers are listed by, a thumbnail. */
@Entity
public class Category {
    /**
     * Null until inserted; CategoryDao then writes the row id back.
     */
    @Id(autoincrement = true)
    private Long id;
    private String title;
    private String url;
    private String thumb;
    /**
     * A primitive, so a Category from the no-argument constructor starts false; its getter is
     * getIsLast, the name CategoryDao calls.
     */
    private boolean isLast;

    public Category(Long id, String title, String url, String thumb, boolean isLast) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.thumb = thumb;
        this.isLast = isLast;
    }

    public Category() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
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
