// Part of the backend stand-in: the data it starts from (one resident with a phone and a password, two addresses with
// personal accounts, debts, invoices and receipts, meters with readings, services and categories, requests with
// comments, news with comments, documents, one intercom and one camera). Relative URLs ("pages/...", "files/...")
// are served by the stand-in itself.
package stubserver

const val SEED = """
{
  "config": {
    "instanceName": "demo", "minVersion": "1.0.0", "availableVersion": "1.0.0", "linkToStore": "pages/store",
    "legalName": "УК Демо", "appLink": "pages/store", "cities": ["Москва", "Казань"],
    "companyPaymentInfo": {"bankName": "Банк Демо", "ratedBillNumber": "40702810000000000001", "correspondentBillNumber": "30101810000000000001",
      "bankBic": "044500001", "paymentReceiver": "УК Демо", "itn": "7700000001"},
    "authSettings": {
      "accountSystemEnable": true, "isClientRegistrationEnable": true, "isRegistrationRestrictedByAddresses": false,
      "isDefaultAddressRegistrationEnable": false, "isRequestFlatNumberEnable": true, "noticeMessage": "Регистрация закрыта",
      "contactType": "PHONE", "contactValue": "+74950000000", "termsOfUseUrl": "pages/terms", "privacyPolicyUrl": "pages/privacy",
      "processingOfPersonalDataUrl": "pages/personal-data", "clientId": "stand-in", "esiaGatewayUrl": "pages/esia",
      "esiaRedirectUrl": "pages/esia-done", "isLsDefineApiUri": false, "jwtSecret": "stand-in-secret", "accessTokenTtlInMin": 60,
      "refreshTokenTtlInDays": 30, "loginInProgressTokenTtlInMin": 15, "authMode": "NEW_WITH_SECOND_FACTOR_AUTH",
      "clientLoginByEmailAllowed": true, "isClientPasswordResetCheckLsRequired": false, "isFingerprintEnabled": true,
      "eventsTypeRoutes": [
        {"eventType": "REGISTRATION", "routes": ["sms", "flashCall"]}, {"eventType": "AUTHORIZATION", "routes": ["sms"]},
        {"eventType": "RESET_PHONE", "routes": ["sms"]}, {"eventType": "RESET_PASSWORD", "routes": ["sms"]}]
    },
    "properties": {
      "autoUtilitiesCheck": false, "isContactPersonActive": true, "velrefenHomeless": false, "isAddressesActive": true,
      "isRepairActive": true, "isOpenRequisiteActive": true, "isMetersActive": true, "isOpenRequisiteTerminalCorrect": true,
      "isFastTicketCreationUIEnable": true, "isMobileItemInfoUIenable": true, "isMeterValueTransferActive": true,
      "isAccountSystemIntegrationEnable": true, "isAccountReceiptExternalEnable": false, "isNewsCommentNotificationClientEnable": true,
      "isTariffsEnabled": true, "mobilePayments": true, "ticketMaxReturnedCount": 3
    },
    "toggles": [
      {"name": "auth_logpass_common_v1", "enabled": true, "toggles": [{"name": "biometry", "enabled": true}]},
      {"name": "analytics", "enabled": false, "toggles": []},
      {"name": "intercom", "enabled": true, "toggles": []}
    ],
    "terminals": [
      {"id": 1, "kind": "utilities", "type": "PAYMO", "paymentSystem": "PAYMO", "offerUrl": "pages/offer", "houseInsurance": 0.0, "lifeInsurance": 0.0,
        "paymoCommissionPercentage": 100, "paymoMinCommissionInKopeks": 1000},
      {"id": 2, "kind": "repair", "type": "PAYMO", "paymentSystem": "PAYMO", "offerUrl": "pages/offer", "paymoCommissionPercentage": 0, "paymoMinCommissionInKopeks": 0},
      {"id": 3, "kind": "free", "type": "SBER", "paymentSystem": "SBER", "offerUrl": "pages/offer", "paymoCommissionPercentage": 0, "paymoMinCommissionInKopeks": 0},
      {"id": 4, "kind": "insurance", "type": "PAYMO", "paymentSystem": "PAYMO", "houseInsurance": 150.0, "lifeInsurance": 90.0,
        "houseInsuranceOfferUrl": "pages/insurance", "lifeInsuranceOfferUrl": "pages/insurance"}
    ]
  },
  "users": [
    {"id": 1, "contactId": 101, "phone": "79990001122", "email": "resident@example.org", "password": "Secret123",
      "firstName": "Анна", "lastName": "Иванова", "middleName": "Сергеевна", "dateOfBirth": "1990-04-12", "verified": true,
      "needSendEmail": true, "advertisingMailing": "ACCEPT", "createdDate": "2024-02-01T09:00:00.000Z", "itemIds": [11, 12], "baseItemId": 11}
  ],
  "items": [
    {"id": 11, "name": "Квартира 12", "relationType": "OWNER", "address": {"id": 1, "city": "Москва", "street": "ул. Лесная", "house": "5", "number": "12"},
      "accountId": 21, "accountNumber": "100200300", "accountSystemId": "ais-1", "utilitiesBalance": -3450.75, "repairsBalance": -820.0,
      "receiptsEmail": "resident@example.org",
      "house": {"name": "ул. Лесная, 5", "description": "Кирпичный дом, 9 этажей.", "phone": "+74950000001", "url": "pages/house",
        "email": "house@example.org", "photos": ["house1.png"],
        "additionalInfo": {"livingSpace": 5400.5, "commonSpace": 900.0, "flatsCount": 72, "parkingPlacesCount": 20, "liftsCount": 2,
          "entrancesCount": 2, "floorsCount": 9, "cadastralNumber": "77:01:0001001:1001", "dateOfConstruction": "1998-01-01"}}},
    {"id": 12, "name": "Квартира 3", "relationType": "OWNER", "address": {"id": 2, "city": "Москва", "street": "ул. Садовая", "house": "8", "number": "3"},
      "accountId": 22, "accountNumber": "100200301", "accountSystemId": "ais-1", "utilitiesBalance": 0.0, "repairsBalance": 0.0,
      "house": {"name": "ул. Садовая, 8", "description": "Панельный дом, 12 этажей.", "phone": "+74950000002", "email": "house2@example.org"}},
    {"id": 13, "name": "Квартира 40", "relationType": "OWNER", "address": {"id": 3, "city": "Москва", "street": "ул. Лесная", "house": "5", "number": "40"},
      "accountId": 23, "accountNumber": "100200302", "accountSystemId": "ais-1", "utilitiesBalance": -1200.0, "repairsBalance": 0.0}
  ],
  "bills": [
    {"id": 31, "userId": 1, "itemId": 11, "sum": 1500.0, "status": "PAYMENT_WAITING", "billNumber": "С-31", "creationDate": "2025-03-02T10:00:00.000Z", "serviceIds": [101], "ticketId": 501},
    {"id": 32, "userId": 1, "itemId": 11, "sum": 700.0, "status": "PAID", "billNumber": "С-32", "creationDate": "2025-02-10T10:00:00.000Z", "serviceIds": [102], "ticketId": 502, "paidDate": "2025-02-11T10:00:00.000Z"}
  ],
  "receipts": [
    {"id": 41, "itemId": 11, "serviceType": "UTILITIES", "year": 2025, "month": 1, "sum": 3450.75, "creationDate": "2025-02-01T00:00:00.000Z"},
    {"id": 42, "itemId": 11, "serviceType": "UTILITIES", "year": 2024, "month": 12, "sum": 3380.10, "creationDate": "2025-01-01T00:00:00.000Z"},
    {"id": 43, "itemId": 11, "serviceType": "REPAIR", "year": 2025, "month": 1, "sum": 820.0, "creationDate": "2025-02-01T00:00:00.000Z"},
    {"id": 44, "itemId": 12, "serviceType": "UTILITIES", "year": 2025, "month": 1, "sum": 2100.0, "creationDate": "2025-02-01T00:00:00.000Z"}
  ],
  "payments": [
    {"id": 51, "itemId": 11, "creationDate": "2025-01-20T12:00:00.000Z", "serviceType": "UTILITIES", "paymentSum": 3380.10, "transactionalId": "tx-51"},
    {"id": 52, "itemId": 12, "creationDate": "2025-02-15T12:00:00.000Z", "serviceType": "UTILITIES", "paymentSum": 2100.0, "transactionalId": "tx-52"}
  ],
  "turnovers": [
    {"id": 61, "itemId": 11, "year": 2024, "month": 12, "debtType": "UTILITIES", "balanceStart": 3380.10, "accrualsAmount": 3380.10, "paidAmount": 3380.10},
    {"id": 62, "itemId": 11, "year": 2025, "month": 1, "debtType": "UTILITIES", "balanceStart": 3380.10, "accrualsAmount": 3450.75, "paidAmount": 3380.10},
    {"id": 63, "itemId": 11, "year": 2025, "month": 1, "debtType": "REPAIR", "balanceStart": 0.0, "accrualsAmount": 820.0, "paidAmount": 0.0}
  ],
  "charges": [
    {"itemId": 11, "period": "2025-01", "service": "Холодная вода", "unit": "м³", "volume": 6.2, "tariff": 52.93},
    {"itemId": 11, "period": "2025-01", "service": "Горячая вода", "unit": "м³", "volume": 4.1, "tariff": 272.38},
    {"itemId": 11, "period": "2025-01", "service": "Содержание жилья", "unit": "м²", "volume": 54.0, "tariff": 38.5}
  ],
  "meters": [
    {"id": 71, "itemId": 11, "name": "Холодная вода (кухня)", "type": "ColdWater", "number": "CW-0071", "unit": "METERS", "tariffCount": 1,
      "values": [{"id": 81, "t1": 120.5, "receivedDate": "2025-01-20T09:00:00.000Z", "userId": 1, "year": 2025, "month": 1},
                 {"id": 82, "t1": 114.3, "receivedDate": "2024-12-20T09:00:00.000Z", "userId": 1, "year": 2024, "month": 12}]},
    {"id": 72, "itemId": 11, "name": "Горячая вода (кухня)", "type": "HotWater", "number": "HW-0072", "unit": "METERS", "tariffCount": 1,
      "values": [{"id": 83, "t1": 80.1, "receivedDate": "2025-01-20T09:00:00.000Z", "userId": 1, "year": 2025, "month": 1}]},
    {"id": 73, "itemId": 11, "name": "Электричество", "type": "Electricity", "number": "EL-0073", "unit": "KILOWATT_HOUR", "capacity": "6", "tariffCount": 2,
      "values": [{"id": 84, "t1": 10450.0, "t2": 4300.0, "receivedDate": "2025-01-20T09:00:00.000Z", "userId": 1, "year": 2025, "month": 1}]},
    {"id": 74, "itemId": 12, "name": "Холодная вода", "type": "ColdWater", "number": "CW-0074", "unit": "METERS", "tariffCount": 1, "values": []}
  ],
  "services": [
    {"id": 1, "name": "Ремонт", "description": "Мастера управляющей компании", "isCategory": true, "order": 1},
    {"id": 101, "parentId": 1, "name": "Сантехник", "description": "Вызов сантехника на дом", "price": 1500.0, "popular": true,
      "withCalendar": true, "fastTicketCreation": true, "itemIds": [11, 12, 13], "productName": "выезд", "productMaxCount": 3,
      "fields": [{"id": 901, "name": "Что случилось", "type": "STRING", "required": true}, {"id": 902, "name": "Этаж", "type": "NUMBER"}]},
    {"id": 102, "parentId": 1, "name": "Электрик", "description": "Вызов электрика", "price": 700.0, "fastPayment": true, "itemIds": [11, 12, 13]},
    {"id": 103, "parentId": 1, "name": "Поверка счётчиков", "description": "Поверка приборов учёта", "price": 0.0, "systemName": "METER_VERIFICATION", "itemIds": [11, 12, 13]},
    {"id": 2, "name": "Пропуска", "description": "Пропуска для гостей и автомобилей", "isCategory": true, "order": 2},
    {"id": 201, "parentId": 2, "name": "Гостевой пропуск", "kpp": true, "itemIds": [11, 12, 13]},
    {"id": 3, "name": "Коммунальные услуги", "isCategory": true, "order": 3, "forUtilities": true},
    {"id": 301, "parentId": 3, "name": "Вывоз крупногабаритного мусора", "price": 900.0, "forUtilities": true, "itemIds": [11, 12]}
  ],
  "requests": [
    {"id": 501, "userId": 1, "itemId": 11, "serviceId": 101, "subject": "Сантехник", "description": "Течёт кран на кухне", "state": "IN_PROGRESS",
      "ctime": "2025-03-01T08:00:00.000Z", "utime": "2025-03-02T10:00:00.000Z", "deadlineDate": "2025-03-05T18:00:00.000Z", "productCount": 1,
      "fieldValues": {"901": "Течёт кран"}},
    {"id": 502, "userId": 1, "itemId": 11, "serviceId": 102, "subject": "Электрик", "description": "Не работает розетка", "state": "SOLVED",
      "ctime": "2025-02-08T08:00:00.000Z", "utime": "2025-02-10T10:00:00.000Z", "closeTime": "2025-02-10T10:00:00.000Z", "response": "Розетка заменена"}
  ],
  "comments": [
    {"id": 601, "ticketId": 501, "contactId": 101, "author": "Анна Иванова", "message": "Когда придёт мастер?", "creationDate": "2025-03-01T08:05:00.000Z"},
    {"id": 602, "ticketId": 501, "contactId": 900, "author": "Диспетчер", "message": "Мастер придёт завтра с 10 до 12.", "creationDate": "2025-03-01T09:00:00.000Z"}
  ],
  "newsCategories": [{"id": 1, "name": "Новости дома", "order": 1}, {"id": 2, "name": "Объявления", "order": 2}],
  "news": [
    {"id": 701, "uuid": "n-701", "title": "Отключение горячей воды", "preview": "С 10 по 20 июня", "description": "<p>Плановые работы с 10 по 20 июня.</p>",
      "postDate": "2025-03-01T07:00:00.000Z", "categoryId": 1, "pinned": true, "image": "files/photos/news701.png"},
    {"id": 702, "uuid": "n-702", "title": "Собрание жильцов", "preview": "В субботу в 12:00", "description": "<p>Собрание во дворе.</p>",
      "postDate": "2025-02-20T07:00:00.000Z", "categoryId": 2, "serviceId": 101, "button": {"text": "Вызвать сантехника", "url": "pages/house"}},
    {"id": 703, "uuid": "n-703", "title": "Уборка снега", "preview": "График уборки", "description": "<p>График уборки двора.</p>",
      "postDate": "2025-01-15T07:00:00.000Z", "categoryId": 1, "commentsAvailable": false, "archived": true}
  ],
  "newsComments": [
    {"id": 801, "newsId": 701, "userId": 1, "text": "Спасибо, что предупредили", "creationDate": "2025-03-01T08:00:00.000Z"}
  ],
  "documents": [
    {"id": 1001, "userId": 1, "itemId": 11, "name": "Договор управления.pdf", "creationDate": "2024-02-01T09:00:00.000Z", "viewed": true},
    {"id": 1002, "userId": 1, "name": "Акт сверки.pdf", "creationDate": "2025-02-01T09:00:00.000Z"}
  ],
  "banners": [
    {"id": 1101, "type": "BANNER", "title": "Оплата без комиссии", "description": "До конца месяца", "buttonText": "Подробнее",
      "redirectUrl": "pages/promo", "imageUrl": "files/photos/banner1101.png", "sections": ["MAIN", "NEWS"], "trigger": "PERMANENT"},
    {"id": 1102, "type": "POPUP", "title": "Спасибо за оплату", "description": "Подключите автоплатёж", "buttonText": "Подключить",
      "redirectUrl": "pages/autopay-offer", "imageUrl": "files/photos/banner1102.png", "sections": ["AFTER_PAY"], "trigger": "SESSION", "closeIconShowDelay": 3}
  ],
  "actionBanners": [{"name": "METERS", "data": "Передайте показания до 25 числа"}],
  "tariffs": [
    {"id": 1201, "name": "Холодная вода", "description": "Тариф на холодное водоснабжение", "price": 52.93, "unit": "м³"},
    {"id": 1202, "name": "Горячая вода", "description": "Тариф на горячее водоснабжение", "price": 272.38, "unit": "м³"}
  ],
  "cars": [{"id": 1301, "number": "А123ВС777", "model": "Лада", "color": "белый"}],
  "intercoms": [{"id": 1401, "itemId": 11, "name": "Подъезд 1", "webrtcToken": "intercom-1401", "sipIdentifier": "sip-1401"}],
  "cameras": [{"id": 1501, "itemId": 11, "name": "Двор", "webrtcToken": "camera-1501"}]
}
"""
