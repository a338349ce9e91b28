package co.brivedex.shahrdareman.Models.profile;

import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;

public class Profile extends BaseResponse {
}
