// Stand-in for UCrop (library not served): only UCrop.Options, which holds the crop settings the
// code sets for the crop engine to read.
package com.yalantis.ucrop;

public final class UCrop {
    private UCrop() {
    }

    public static class Options {
        private boolean circleDimmedLayer;

        /** Whether the crop area is shown as a circle (for round avatars). */
        public void setCircleDimmedLayer(boolean circleDimmedLayer) {
            this.circleDimmedLayer = circleDimmedLayer;
        }

        public boolean isCircleDimmedLayer() {
            return circleDimmedLayer;
        }
    }
}
