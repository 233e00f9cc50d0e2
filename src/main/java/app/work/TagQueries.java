package app.work;

import java.util.List;

/** Reads the tags of a work item. */
public interface TagQueries {
    List queryWorkTags(String workSpecId);
}
