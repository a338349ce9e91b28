/*
 * Adds no fields to BaseResponse; a send's answer is read only through its base fields.
 */
package co.brivedex.shahrdareman.Models.BaseModel;

public class SendChatResponse extends BaseResponse {
}
