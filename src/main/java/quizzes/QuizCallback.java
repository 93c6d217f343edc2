/*
 * An empty interface: it declares no methods for implementers to supply.
 */
package quizzes;

public interface QuizCallback {}
