// Stand-in for an unknown library's interface (shortened name a_2 in the first commit) that
// ActivityImageEditor implements; the first commit calls none of its members.
package d.d.a;

public interface a_2 {
}
