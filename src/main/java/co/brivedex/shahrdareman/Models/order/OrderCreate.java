/*
 * Adds no fields to BaseResponse; creating an order is answered only with its base fields.
 */
package co.brivedex.shahrdareman.Models.order;

import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;

public class OrderCreate extends BaseResponse {
}
