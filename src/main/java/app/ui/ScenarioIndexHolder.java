/*
 * Static slot shared across classes; scenarioClick in MainActivity resets it to -1.
 */
package app.ui;

// Scenario the editor shows again after one is removed.
public final class ScenarioIndexHolder {

    public static int scenarioIndex;
}
