package mapping;

import dataentity.DataEntity;

/** Maps a data row to what the repository's callers use. */
public interface DataEntityMapper {
    /**
     * Returns Object, so callers cast to the type they expect.
     */
    Object map(DataEntity entity);
}
