package co.brivedex.shahrdareman.Models.order;

/**
 * Body of shop/orders/create; no screen fills one yet.
 */
public class OrderCreateRequest {
}
