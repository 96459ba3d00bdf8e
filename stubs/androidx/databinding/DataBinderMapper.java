// Stand-in for androidx.databinding.DataBinderMapper (androidx.databinding:databinding-runtime), which no registry here serves.
package androidx.databinding;

import java.util.Collections;
import java.util.List;

/** Maps layouts to generated bindings; a mapper may pull in the mappers of its dependencies. */
public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
