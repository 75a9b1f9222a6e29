// Stand-in for the maker's secure-message library's context as a service token reads it.
package app.runtime;

import app.session.Session2;

public interface RuntimeSession extends Session2 {
}
