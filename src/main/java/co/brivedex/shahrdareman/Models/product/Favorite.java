package co.brivedex.shahrdareman.Models.product;

import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;

public class Favorite extends BaseResponse {
}
