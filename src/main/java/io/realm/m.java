/*
 * Subclass of BaseRealm with private constructors, so instances come only from its static
 * factories: a, taking a bi, and c, taking a bk.
 */
package io.realm;

public class m extends BaseRealm {

    private m(bi cache) {
        super(cache);
    }

    private m(bk configuration) {
        super(configuration);
    }

    public void a(String className) {
        e();
        f();
        f_3.b(className).b();
    }

    static m a(bi cache) {
        return new m(cache);
    }

    static m c(bk configuration) {
        return new m(configuration);
    }
}
