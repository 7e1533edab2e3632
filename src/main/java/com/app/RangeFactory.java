package com.app;

public class RangeFactory {

    /**
     * Builds a stepped range when step is non-negative, otherwise one without a step.
     *
     * @return BoundedRange
     */
    public static BoundedRange create(BoundedRange.BoundKind lowerBoundType, int lower, BoundedRange.BoundKind upperBoundType, int upper, BoundedRange.BoundKind stepBoundType, int step) {
        if (step >= 0) {
            return new SteppedRange(lowerBoundType, lower, upperBoundType, upper, stepBoundType, step);
        } else {
            return new SimpleRange(lowerBoundType, lower, upperBoundType, upper, stepBoundType);
        }
    }

}
