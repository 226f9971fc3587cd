package unnamed;

/** A drawable that can be drawn as a circle or with rounded corners, a border and padding. */
public interface Roundable {
    void setCircle(boolean isCircle);

    void setRadii(float[] radii);

    void setBorder(int color, float width);

    void setPadding(float padding);
}
