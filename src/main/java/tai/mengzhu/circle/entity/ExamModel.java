/*
 * Mutable bean for one question, holding its content (id, title, HTML selection, answer key, HTML
 * analysis) and the learner's progress on it; no setter checks its input.
 */
package tai.mengzhu.circle.entity;

/**
 * One multiple-choice question. selection holds the question and its options as HTML, and
 * analysis is HTML too. myAnswer, correct and done are set when the question is answered.
 */
public final class ExamModel {
    private String id;
    private String title;
    private String selection;
    /**
     * A letter such as B or, as the adapter tests use it, a zero-based option index such as 1 for
     * B.
     */
    private String answer;
    private String analysis;
    /**
     * Read in the same form as answer: with answer 1 and myAnswer 0 the row marks A wrong and B
     * right.
     */
    private String myAnswer;
    private boolean correct;
    /**
     * When true with myAnswer set, the exam row is drawn already answered and locked.
     */
    private boolean done;
    /**
     * Starts at 0; StudyRecord.saveAnswer adds 1 per call, and the answer sheet marks any count
     * above 0 as practised.
     */
    private int practiceTimes;

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getSelection() {
        return selection;
    }

    public final void setSelection(String selection) {
        this.selection = selection;
    }

    public final String getAnswer() {
        return answer;
    }

    public final void setAnswer(String answer) {
        this.answer = answer;
    }

    public final String getAnalysis() {
        return analysis;
    }

    public final void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public final String getMyAnswer() {
        return myAnswer;
    }

    public final void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public final boolean isCorrect() {
        return correct;
    }

    public final void setCorrect(boolean correct) {
        this.correct = correct;
    }

    public final boolean isDone() {
        return done;
    }

    public final void setDone(boolean done) {
        this.done = done;
    }

    public final int getPracticeTimes() {
        return practiceTimes;
    }

    public final void setPracticeTimes(int practiceTimes) {
        this.practiceTimes = practiceTimes;
    }
}
