// Stand-in for the ad service's mediation adapter (shortened name qe in the first commit): there
// is no mediation offline, it carries nothing.
package d.c.b.a.e.a;

public final class qe {
}
