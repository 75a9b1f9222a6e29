package app.element;

import com.apollographql.apollo3.api.Fragment;

public interface ElementSource {
    Fragment.Data getSource();
}
