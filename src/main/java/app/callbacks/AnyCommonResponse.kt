package app.callbacks

import com.torritra.models.common.CommonResponse

/** A CommonResponse of whatever payload, as the shared observers cast the values their LiveData bring. */
typealias AnyCommonResponse = CommonResponse<*>
