/*
 * Class with only a no-argument constructor and no state.
 */
package app.main;

public class AppHolder {
    public AppHolder() {
        super();
    }
}
