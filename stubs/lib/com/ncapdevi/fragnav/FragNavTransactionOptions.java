package com.ncapdevi.fragnav;

import androidx.annotation.AnimRes;

/**
 * Stand-in for FragNav's FragNavTransactionOptions (com.ncapdevi:frag-nav), which no registry
 * serves here. Only the members the app calls: the enter and exit animations of a push.
 */
public class FragNavTransactionOptions {

    final int enterAnimation;
    final int exitAnimation;

    private FragNavTransactionOptions(Builder builder) {
        enterAnimation = builder.enterAnimation;
        exitAnimation = builder.exitAnimation;
    }

    public static class Builder {
        private int enterAnimation;
        private int exitAnimation;

        public Builder customAnimations(@AnimRes int enterAnimation, @AnimRes int exitAnimation) {
            this.enterAnimation = enterAnimation;
            this.exitAnimation = exitAnimation;
            return this;
        }

        public FragNavTransactionOptions build() {
            return new FragNavTransactionOptions(this);
        }
    }
}
