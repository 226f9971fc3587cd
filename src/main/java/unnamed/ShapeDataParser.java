/*
 * Reads one Lottie shape path from JSON into a start vertex, a closed flag and a list of cubic
 * curves, accepting either a bare object or one wrapped in an array. Vertices, in-tangents and
 * out-tangents are read as lists scaled by scale. Each curve's control points are tangents added
 * to their vertices, and a closed shape gets one extra curve back to the first vertex.
 */
package unnamed;

import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.utils.MiscUtils;

public class ShapeDataParser implements JsonValueParser<ShapeData> {
    public static final ShapeDataParser PARSER = new ShapeDataParser();

    @Override
    public ShapeData parse(JsonReader reader, float scale) throws IOException {
        // The wrapping array is opened only when present, and it is closed after the object only
        // when its end comes next.
        boolean isArray = reader.peek() == JsonToken.BEGIN_ARRAY;
        if (isArray) reader.beginArray();
        reader.beginObject();

        boolean closed = false;
        List<PointF> pointsArray = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;

        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "c":
                    closed = reader.nextBoolean();
                    break;
                case "v":
                    pointsArray = JsonPointReader.readPoints(reader, scale);
                    break;
                case "i":
                    inTangents = JsonPointReader.readPoints(reader, scale);
                    break;
                case "o":
                    outTangents = JsonPointReader.readPoints(reader, scale);
                    break;
                default:
                    break;
            }
        }

        reader.endObject();
        if (reader.peek() == JsonToken.END_ARRAY) {
            reader.endArray();
        }

        // All three lists are required, even if empty. Any missing one rejects the whole shape.
        if (pointsArray == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }

        if (pointsArray.isEmpty()) {
            // No vertices give an open shape at the origin with no curves, whatever "c" said.
            return new ShapeData(new PointF(), false, Collections.<CubicCurveData>emptyList());
        }

        final int length = pointsArray.size();
        PointF vertex = pointsArray.get(0);
        // length is enough capacity for the closed case, which holds exactly length curves.
        List<CubicCurveData> curves = new ArrayList<>(length);

        // Curve i runs from vertex i-1 to vertex i. Its first control point is vertex i-1 plus
        // that vertex's out-tangent, and its second is vertex i plus its in-tangent. Example:
        // vertices (0,0) and (10,0), with out-tangent (2,0) on the first and in-tangent (-3,0) on
        // the second, give controls (2,0) and (7,0) ending at (10,0). Both tangent lists need at
        // least as many entries as vertices.
        for (int i = 1; i < length; i++) {
            PointF currentPoint = pointsArray.get(i);
            PointF previousPoint = pointsArray.get(i - 1);
            PointF cp1 = outTangents.get(i - 1);
            PointF cp2 = inTangents.get(i);
            PointF shapeCp1 = MiscUtils.addPoints(previousPoint, cp1);
            PointF shapeCp2 = MiscUtils.addPoints(currentPoint, cp2);

            curves.add(new CubicCurveData(shapeCp1, shapeCp2, currentPoint));
        }

        // Closing adds a curve from the last vertex back to the first, so n vertices give n-1
        // curves when open and n when closed.
        if (closed) {
            PointF currentPoint = pointsArray.get(0);
            PointF previousPoint = pointsArray.get(length - 1);
            PointF cp1 = outTangents.get(length - 1);
            PointF cp2 = inTangents.get(0);
            PointF shapeCp1 = MiscUtils.addPoints(previousPoint, cp1);
            PointF shapeCp2 = MiscUtils.addPoints(currentPoint, cp2);

            curves.add(new CubicCurveData(shapeCp1, shapeCp2, currentPoint));
        }

        return new ShapeData(vertex, closed, curves);
    }
}
