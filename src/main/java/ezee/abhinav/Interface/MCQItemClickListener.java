/*
 * Click callback for multiple-choice question items, giving both the item's position and its
 * question object.
 */
package ezee.abhinav.Interface;

import ezee.abhinav.AllBeans.MCQQuestion;

public interface MCQItemClickListener {
    void onClickItem(int position, MCQQuestion mcqQuestion);
}
