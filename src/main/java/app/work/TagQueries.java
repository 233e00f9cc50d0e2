package app.work;

import java.util.List;

/** Reads the tags of WorkManager work specs. */
public interface TagQueries {
    List queryWorkTags(String workSpecId);
}
