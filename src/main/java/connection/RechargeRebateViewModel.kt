package connection

/** A request an exchange may handle. */
interface RechargeRebateViewModel
