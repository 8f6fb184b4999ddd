// Stand-in for the image picker library's picture source (shortened name b_2 in the first commit).
package d.e.a;

public enum b_2 {
    CAMERA,
    GALLERY
}
