/*
 * An activity base that takes its swipe-back behaviour from SwipeBackActivity and adds nothing
 * itself.
 */
package com.SoltaTro.androluax.base;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class LuaBaseActivityX extends SwipeBackActivity {
}
