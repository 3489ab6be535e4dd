/*
 * A greenDAO entity for one row of the ANIME table: a name and an image string, keyed by an id
 * that AnimeDao fills in on insert.
 */
package beltalix.top.anime.wallpaper.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/** An anime of the other version's list. */
@Entity
public class Anime {
    @Id(autoincrement = true)
    private Long id;
    private String name;
    private String image;

    public Anime(Long id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    /**
     * The no-argument form leaves id null, so an insert lets the database assign the key.
     */
    public Anime() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
