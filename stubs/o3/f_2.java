// Stand-in for Play services' OnSuccessListener.
package o3;

public interface f_2 {
    void d(Object result);
}
