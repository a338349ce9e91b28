package co.brivedex.shahrdareman.data.web;

import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;

public class WebContentResponse extends BaseResponse {
}
