// Stand-in for Play services' OnFailureListener.
package o3;

public interface e_2 {
    void c(Exception exception);
}
