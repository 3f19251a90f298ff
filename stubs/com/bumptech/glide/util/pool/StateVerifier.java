// Stand-in for Glide's StateVerifier: DefaultStateVerifier holds whether its object was released.
package com.bumptech.glide.util.pool;

public abstract class StateVerifier {
    public static class DefaultStateVerifier extends StateVerifier {
        public volatile boolean isReleased;
    }
}
