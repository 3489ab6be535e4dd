package beltalix.top.anime.wallpaper.model;

import java.util.List;

/** The other version's API list: {"modelList": [...]}. */
public class ObjectType<T> {
    private List<T> modelList;

    public List<T> getModelList() {
        return modelList;
    }
}
