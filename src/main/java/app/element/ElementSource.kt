package app.element

import com.apollographql.apollo3.api.Fragment

interface ElementSource {
    val source: Fragment.Data
}
