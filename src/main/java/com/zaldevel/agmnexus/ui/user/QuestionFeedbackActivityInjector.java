/*
 * Declares one method that takes the QuestionFeedbackActivity instance to be injected.
 */
package com.zaldevel.agmnexus.ui.user;

public interface QuestionFeedbackActivityInjector {
    void injectQuestionFeedbackActivity(QuestionFeedbackActivity questionFeedbackActivity);
}
