package io.realm;

import de.elmenex.messeapp.core.realm.edge.Node;

/**
 * Accessors Edge implements: h/a(Node) for the source, i/b(Node) for the target, k_/a(double) for
 * the length.
 */
public interface p {
    public void a(double value);
    public void b(String value);
    public String e();
    public void a(String value);
    public int f();
    public void a(int value);
    public boolean g();
    public void a(boolean value);
    public Node h();
    public void a(Node value);
    public Node i();
    public void b(Node value);
    public String k();
    public double k_();
}
