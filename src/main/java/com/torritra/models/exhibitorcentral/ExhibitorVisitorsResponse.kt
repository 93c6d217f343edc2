package com.torritra.models.exhibitorcentral

/** The visits of a booth, as its analytics and visitor lists show them. */
class ExhibitorVisitorsResponse(val visitors: List<VisitorItem>?)
