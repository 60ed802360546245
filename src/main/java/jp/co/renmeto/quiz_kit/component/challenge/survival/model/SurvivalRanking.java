/*
 * Holds a name and a point total for one ranking row and formats the points as text.
 */
package jp.co.renmeto.quiz_kit.component.challenge.survival.model;

/**
 * One entry of a survival challenge's ranking.
 */
public class SurvivalRanking {

    private final String name;
    private final int point;

    public SurvivalRanking(String name, int point) {
        this.name = name;
        this.point = point;
    }

    public String getName() {
        return name;
    }

    public String getPointString() {
        // Decimal text; for example, 120 gives "120".
        return String.valueOf(point);
    }
}
