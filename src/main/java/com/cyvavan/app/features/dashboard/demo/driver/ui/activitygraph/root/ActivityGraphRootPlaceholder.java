/*
 * Empty final class with no fields, methods or constructors declared.
 */
package com.cyvavan.app.features.dashboard.demo.driver.ui.activitygraph.root;

public final class ActivityGraphRootPlaceholder {
}
