package com.ironsource;

import io.reactivex.rxjava3.functions.Function;

/**
 * The search screen's query mapper (an R8 lambda parked in this package): a typed query as a
 * String.
 */
public final class hw_2 implements Function<Object, String> {

    @Override
    public String apply(Object query) {
        return query.toString();
    }
}
