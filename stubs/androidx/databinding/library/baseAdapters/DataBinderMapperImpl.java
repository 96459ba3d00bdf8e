// Stand-in for androidx.databinding.library.baseAdapters.DataBinderMapperImpl (databinding-adapters), which no registry here serves.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

/** Mapper of the data-binding adapters library; it binds no layouts of its own. */
public class DataBinderMapperImpl extends DataBinderMapper {
}
