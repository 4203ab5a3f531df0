/*
 * Keeps study progress in process memory only: saveAnswer raises the practice count on the
 * ExamModel itself, and saveMistake appends to one static wrong-question list shared by every
 * caller, which getMistakes hands out as is.
 */
package tai.mengzhu.circle.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import tai.mengzhu.circle.entity.ExamModel;
import tai.mengzhu.circle.entity.WrongQuestionModel;

/**
 * Records practice and mistakes in memory.
 */
public final class StudyRecord {
    private static final List<WrongQuestionModel> mistakes = new ArrayList<>();

    /**
     * The question was practised once more.
     */
    public static void saveAnswer(ExamModel item) {
        item.setPracticeTimes(item.getPracticeTimes() + 1);
    }

    /**
     * Keeps the question in the wrong-question list, once however often it is saved. Ids count
     * from 1 in the order the questions were added.
     */
    public static void saveMistake(ExamModel item) {
        for (WrongQuestionModel mistake : mistakes) {
            // Objects.equals also lets a null question id match an earlier entry with a null id.
            if (Objects.equals(mistake.getQuestionId(), item.getId())) {
                return;
            }
        }
        WrongQuestionModel mistake = new WrongQuestionModel();
        mistake.setId(mistakes.size() + 1);
        mistake.setQuestionId(item.getId());
        mistakes.add(mistake);
    }

    public static List<WrongQuestionModel> getMistakes() {
        // Returns the live list, not a copy, so callers see later additions and can change it.
        return mistakes;
    }
}
