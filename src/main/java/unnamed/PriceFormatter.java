package unnamed;

import java.math.BigDecimal;

/**
 * Prices arrive in fen (1/100 yuan) and are shown in yuan without trailing zeros: 1990 → "19.9".
 */
public final class PriceFormatter {

    private PriceFormatter() {
    }

    public static String format(long fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).stripTrailingZeros().toPlainString();
    }

    public static String formatValue(long fen) {
        return format(fen);
    }
}
