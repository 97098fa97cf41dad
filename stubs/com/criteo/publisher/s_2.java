// Stand-in for the Criteo publisher SDK's dependency provider (com.criteo.publisher, minified s):
// dependencies are built once, on first request, by the factory registered under their name;
// a_2 is the factory callback. Only the accessors that the app's code names are here.
package com.criteo.publisher;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class s_2 {

    /** Builds one dependency. */
    public interface a_2 {
        Object a_6();
    }

    private final Map<String, a_2> factories = new ConcurrentHashMap<>();
    private final Map<String, Object> built = new ConcurrentHashMap<>();

    public void register(String name, a_2 factory) {
        factories.put(name, factory);
    }

    public Object getOrCreate(String name) {
        return built.computeIfAbsent(name, key -> {
            a_2 factory = factories.get(key);
            if (factory == null) {
                throw new IllegalStateException("No Criteo dependency registered as " + key);
            }
            return factory.a_6();
        });
    }

    public static Object g(s_2 provider) {
        return provider.getOrCreate("g");
    }

    public static Object A1(s_2 provider) {
        return provider.getOrCreate("A1");
    }

    public static Object R1(s_2 provider) {
        return provider.getOrCreate("R1");
    }

    public static Object z1(s_2 provider) {
        return provider.getOrCreate("z1");
    }

    public static Object o1(s_2 provider) {
        return provider.getOrCreate("o1");
    }

    public static Object T1(s_2 provider) {
        return provider.getOrCreate("T1");
    }

    public static Object k(s_2 provider) {
        return provider.getOrCreate("k");
    }

    public static Object h(s_2 provider) {
        return provider.getOrCreate("h");
    }

    public static Object v1(s_2 provider) {
        return provider.getOrCreate("v1");
    }

    public static Object y1(s_2 provider) {
        return provider.getOrCreate("y1");
    }

    public static Object C1(s_2 provider) {
        return provider.getOrCreate("C1");
    }

    public static Object D1(s_2 provider) {
        return provider.getOrCreate("D1");
    }

    public static Object Q1(s_2 provider) {
        return provider.getOrCreate("Q1");
    }

    public static Object w1(s_2 provider) {
        return provider.getOrCreate("w1");
    }

    public static Object p1(s_2 provider) {
        return provider.getOrCreate("p1");
    }

    public static Object t1(s_2 provider) {
        return provider.getOrCreate("t1");
    }

    public static Object K1(s_2 provider) {
        return provider.getOrCreate("K1");
    }

    public static Object e(s_2 provider) {
        return provider.getOrCreate("e");
    }

    public static Object G1(s_2 provider) {
        return provider.getOrCreate("G1");
    }
}
