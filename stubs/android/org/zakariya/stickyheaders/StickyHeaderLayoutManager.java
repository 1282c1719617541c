// Stand-in for org.zakariya.stickyheaders.StickyHeaderLayoutManager (sticky-headers library, not
// served by the registries): lays the rows out as a plain vertical list, headers scroll with it.
package org.zakariya.stickyheaders;

import androidx.recyclerview.widget.LinearLayoutManager;

public class StickyHeaderLayoutManager extends LinearLayoutManager {

    public StickyHeaderLayoutManager() {
        // LinearLayoutManager does not use the context it is given.
        super(null, VERTICAL, false);
    }
}
