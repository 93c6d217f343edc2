package com.torritra.models.people;

/** Members recommended to the user next to a member: the similar profiles. */
public class RecommendationResponse extends SimilarProfile {
}
