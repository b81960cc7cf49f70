/*
 * Mutable holder for a ticket id, empty until a caller assigns it.
 */
package com.ixvovex.project.bean

class TicketInfo() {
    var ticketId:String = ""
}
