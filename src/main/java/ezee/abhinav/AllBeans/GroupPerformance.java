/*
 * Holds one member's result for a test: name, ids, attempt count and score. It has no JSON
 * annotations, and the int fields start at 0, so an unset score and a real score of zero look the
 * same.
 */
package ezee.abhinav.AllBeans;

public class GroupPerformance {

    private String mem_name;
    /**
     * Counts attempts as a plain int with no lower bound enforced, so any value a caller passes is
     * stored unchanged.
     */
    private int num_attaimpt;
    private int test_id;
    private int mem_id;
    private int score;

    public String getMem_name() {
        return mem_name;
    }

    public void setMem_name(String mem_name) {
        this.mem_name = mem_name;
    }

    public int getNum_attaimpt() {
        return num_attaimpt;
    }

    public void setNum_attaimpt(int num_attaimpt) {
        this.num_attaimpt = num_attaimpt;
    }


    public int getTest_id() {
        return test_id;
    }

    public void setTest_id(int test_id) {
        this.test_id = test_id;
    }

    public int getMem_id() {
        return mem_id;
    }

    public void setMem_id(int mem_id) {
        this.mem_id = mem_id;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
