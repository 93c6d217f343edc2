/*
 * An empty interface: it declares no methods, so implementers supply nothing.
 */
package quizzes;

public interface QuizListener {}
